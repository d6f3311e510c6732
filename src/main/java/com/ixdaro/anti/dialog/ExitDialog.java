/*
 * A dialog that cannot be cancelled and whose only action is exit_btn, which dismisses it and then
 * ends the whole process.
 */
package com.ixdaro.anti.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.zendano.cubetd.zombie.R;

public class ExitDialog extends Dialog {
    public ExitDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        initView();
    }

    private void initView() {
        findViewById(R.id.exit_btn).setOnClickListener(v -> {
            dismiss();
            // Ends the process right after dismissing, so no caller code runs after the dialog
            // closes.
            System.exit(0);
        });
    }
}
