/*
 * Stores the login session in the shared cache from CacheUtils: a token string under "token", a
 * user type int under "userType" and a user info object under "UserInfoEntity". Login state comes
 * from the token alone, and clear resets all three entries in one call.
 */
package com.xz.yuzemi.network.session;

import com.mm.pp.vv.ui.utils.CacheUtils;
import com.xz.yuzemi.network.user.data.YzmUserInfoEntity;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession {
    public static final UserSession instance = new UserSession();

    private UserSession() {}

    public final void setToken(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        CacheUtils.INSTANCE.getCache().putString("token", value);
    }

    public final String getToken() {
        String token = CacheUtils.INSTANCE.getCache().getString("token", "");
        // A null from the cache becomes the empty string, so getToken never returns null and
        // isLoggedIn can call isEmpty directly.
        return token != null ? token : "";
    }

    public final boolean isLoggedIn() {
        return !getToken().isEmpty();
    }

    public final YzmUserInfoEntity getUserInfo() {
        Object cached = CacheUtils.INSTANCE.getCache().getObject("UserInfoEntity");
        // A missing entry or a value of another type both give null.
        if (cached instanceof YzmUserInfoEntity) {
            return (YzmUserInfoEntity) cached;
        }
        return null;
    }

    public final void setUserInfo(YzmUserInfoEntity entity) {
        if (entity == null) {
            // A null entity removes the key instead of storing null.
            CacheUtils.INSTANCE.getCache().remove("UserInfoEntity");
        } else {
            CacheUtils.INSTANCE.getCache().putObject("UserInfoEntity", entity);
        }
    }

    public final void setUserType(int userType) {
        CacheUtils.INSTANCE.getCache().putInt("userType", userType);
    }

    public final void clear() {
        setToken("");
        setUserType(0);
        setUserInfo(null);
    }
}
