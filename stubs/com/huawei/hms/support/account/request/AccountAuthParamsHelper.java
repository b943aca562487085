// Stand-in for Huawei's account kit: sign-in parameters' builder.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    private final AccountAuthParams params;

    public AccountAuthParamsHelper(AccountAuthParams params) { this.params = params; }
    public AccountAuthParamsHelper setAuthorizationCode() { return this; }
    public AccountAuthParams createParams() { return params; }
}
