/*
 * Shows a white full-screen layer with a centered splash image, then calls
 * NativeUtil.showUserAgreement with two callbacks. The first starts AppActivity and closes the
 * splash. The second only closes the splash, leaving the app without a main screen.
 */
package com.zendano.cubetd.zombie;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixdaro.NativeUtil;

/**
 * 自定义 splash 活动。
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout splashLayout = new FrameLayout(this);
        splashLayout.setBackgroundColor(Color.WHITE);
        ImageView iv = new ImageView(this);
        // The drawable is looked up by name at runtime, and getIdentifier returns 0 when no
        // drawable of that name exists.
        iv.setImageResource(getResources().getIdentifier("unity_static_splash", "drawable", getPackageName()));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        splashLayout.addView(iv, layoutParams);
        FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layerParams.gravity = Gravity.CENTER;
        // addContentView layers the splash over the window without a layout resource.
        addContentView(splashLayout, layerParams);
        NativeUtil.showUserAgreement(this, v -> {
            startActivity(new Intent(SplashActivity.this, AppActivity.class));
            // Finishing removes the splash from the back stack, so Back from AppActivity does not
            // return here.
            finish();
        }, v -> {
            finish();
        });
    }
}
