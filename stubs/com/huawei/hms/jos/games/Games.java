// Stand-in for Huawei's game services. The player is the signed-in account, real-named and adult
// unless a test says otherwise.
package com.huawei.hms.jos.games;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.ResolvableApiException;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.client.Status;

public class Games {
    public static boolean floatWindowShown;
    public static boolean realNamed = true, adult = true;

    public static BuoyClient getBuoyClient(Activity activity) { return new BuoyClient(); }
    public static PlayersClient getPlayersClient(Activity activity) { return new PlayersClient(); }

    public static class BuoyClient {
        /**
         * Only sets the flag; the real client shows a floating button over the game.
         */
        public void showFloatWindow() { floatWindowShown = true; }
        public void hideFloatWindow() { floatWindowShown = false; }
    }

    public static class PlayersClient {
        public Task<AuthAccount> getGamePlayer() {
            if (!JosApps.initialized || AccountAuthManager.signedIn == null) {
                return new Task<>(null, new ApiException(new Status(7018, null)));
            }
            if (!realNamed) {
                Intent realName = new Intent("com.huawei.hms.jos.realName");
                return new Task<>(null, new ResolvableApiException(new Status(7022, realName)));
            }
            return new Task<>(AccountAuthManager.signedIn, null);
        }

        public Task<PlayerExtraInfo> getPlayerExtraInfo(String transactionId) {
            return new Task<>(new PlayerExtraInfo(), null);
        }
    }

    public static class PlayerExtraInfo {
        /**
         * Copies adult when the info is built; the real info also has real-name and play-time
         * fields that this stub lacks.
         */
        private final boolean isAdult = adult;

        public boolean getIsAdult() { return isAdult; }
    }
}
