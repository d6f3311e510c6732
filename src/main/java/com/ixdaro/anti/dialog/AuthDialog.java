/*
 * Collects a name and ID number in a dialog that cannot be cancelled and posts them, along with
 * the business id and a prefixed uid, through NativeUtil.postRequest. The outcome goes to an
 * AuthListener. Success needs response code 0 and passes on status and isAdult. Any other code, an
 * error callback or a JSON parse failure calls fail and shows an error toast while the dialog
 * stays open. Views are bound in onCreate, so the EditText fields are null until the dialog is
 * shown.
 */
package com.ixdaro.anti.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zendano.cubetd.zombie.R;
import com.ixdaro.NativeUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthDialog extends Dialog {
    private final Context mContext;
    private final AuthListener mAuthListener;
    private final String bizId;
    private final String uid;

    private EditText mNameEt, mIdEt;

    public AuthDialog(Context context, String bizId, String uid, AuthListener listener) {
        super(context);
        mContext = context;
        this.bizId = bizId;
        this.uid = uid;
        mAuthListener = listener;
        // Back press and outside taps cannot close the dialog, so the user must use one of its two
        // buttons.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auth);
        initView();
    }

    private void initView() {
        mNameEt = findViewById(R.id.auth_et_namet);
        mIdEt = findViewById(R.id.auth_et_id);
        Button cancel_btn = findViewById(R.id.cancel_btn);
        Button auth_btn = findViewById(R.id.auth_btn);
        cancel_btn.setOnClickListener(v -> {
            // The listener is told first because System.exit(0) on the next line ends the process.
            mAuthListener.cancel();
            System.exit(0);
        });
        auth_btn.setOnClickListener(v -> {
            String name = mNameEt.getText().toString();
            String id = mIdEt.getText().toString();
            // TextUtils.isEmpty checks only for null or zero length, so a name of only spaces
            // still passes and is sent.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                toast("请输入姓名和身份证号码");
                return;
            }
            auth(name, id);
        });
    }

    private void auth(String name, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("bizId", bizId);
        // The uid is sent with a prefix, so a uid of "42" goes out as "sdk_42".
        params.put("uid", "sdk_" + uid);
        params.put("idName", name);
        params.put("idNum", id);
        NativeUtil.postRequest("https://verify.gamestudio.example/auth/Check", params, "utf-8",
                new NativeUtil.OnResponseListener() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // A missing code, data, status or isAdult key throws JSONException,
                            // which the catch below routes to onError.
                            if (json.getInt("code") == 0) {
                                JSONObject data = json.getJSONObject("data");
                                int status = data.getInt("status");
                                boolean isAdult = data.getBoolean("isAdult");
                                toast("实名认证成功");
                                mAuthListener.success(status, isAdult);
                                // The dialog is dismissed only here, so after a failure it stays
                                // up and the user can retry, which means fail may fire several
                                // times.
                                dismiss();
                            } else {
                                mAuthListener.fail();
                                toast("实名认证出错");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Treats unparseable responses like request errors, so both end in
                            // fail plus the same toast.
                            onError(null);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        mAuthListener.fail();
                        toast("实名认证出错");
                    }
                });
    }

    public void toast(String msg) {
        // The toast is posted to the UI thread so it works from whatever thread the response
        // callbacks use. A context that is not an Activity shows nothing.
        if (mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(() -> Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public interface AuthListener {
        void success(int status, boolean isAdult);

        void fail();

        void cancel();
    }
}
