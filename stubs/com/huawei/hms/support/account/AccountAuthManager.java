// Stand-in for Huawei's account kit; the sign-in screen is Huawei's and isn't here. Its result
// intent carries "authCode" when the player signed in, else "statusCode" and maybe a "resolution" screen.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) { return new AccountAuthService(); }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent intent) {
        String code = intent == null ? null : intent.getStringExtra("authCode");
        if (code == null) {
            int statusCode = intent == null ? -1 : intent.getIntExtra("statusCode", -1);
            Intent fix = intent == null ? null : intent.getParcelableExtra("resolution");
            return new Task<>(null, fix == null ? new ApiException(new Status(statusCode, null))
                    : new ResolvableApiException(new Status(statusCode, fix)));
        }
        signedIn = new AuthAccount(code);
        return new Task<>(signedIn, null);
    }
}
