/*
 * Stand-in for the QuickSDK channel SDK, which is not rebuilt here: only what HGSDKWrapper calls.
 */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Signs an account in through a plain dialog with an account field and an age field that may be
 * left empty. Signing in while an account is signed in switches to the new account.
 */
public class User {

    private static final User instance = new User();

    /** The signed-in account, null when none is. */
    UserInfo user;
    /** The age given at sign-in, empty when none was. */
    String age = "";

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        final EditText account = new EditText(activity);
        account.setHint("account");
        final EditText ageField = new EditText(activity);
        ageField.setHint("age");
        ageField.setInputType(InputType.TYPE_CLASS_NUMBER);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(account);
        fields.addView(ageField);
        new AlertDialog.Builder(activity)
                .setTitle("QuickSDK")
                .setView(fields)
                .setPositiveButton("OK", (dialog, which) ->
                        signIn(account.getText().toString(), ageField.getText().toString()))
                .setNegativeButton("Cancel", (dialog, which) ->
                        QuickSDK.getInstance().loginNotifier.onCancel())
                .setCancelable(false)
                .show();
    }

    private void signIn(String account, String givenAge) {
        if (account.isEmpty()) {
            QuickSDK.getInstance().loginNotifier.onFailed("1", "account is empty");
            return;
        }
        boolean switching = user != null;
        // The same account always gets the same uid; the token is new at each sign-in.
        user = new UserInfo(String.valueOf(account.hashCode() & Integer.MAX_VALUE), account,
                UUID.randomUUID().toString());
        age = givenAge;
        if (switching) {
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(user);
        } else {
            QuickSDK.getInstance().loginNotifier.onSuccess(user);
        }
    }

    public void logout(Activity activity) {
        user = null;
        age = "";
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
        // Only logs; the real SDK reports the role data to the channel.
        Log.d("QuickSDK", "setGameRoleInfo " + role + " isCreate=" + isCreate);
    }
}
