/*
 * Supplies fixed web addresses through one shared instance: two base URLs returned as stored, and
 * user and privacy agreement pages whose variant is chosen by a device check each time they are
 * requested.
 */
package app.agreement;

import com.mm.pp.vv.ui.utils.DeviceUtils;

public final class AgreementUrls {
    /**
     * Created eagerly; the private constructor keeps this the only instance.
     */
    public static final AgreementUrls INSTANCE = new AgreementUrls();

    private AgreementUrls() {}

    private static final String h5BaseUrl = "https://h5.app-host.example/";
    private static final String webBaseUrl = "https://h5.app-host.example/";

    private static final String userUrl =
            "https://cos-static.app-host.example/1378/agreements/user.html";

    private static final String privacyUrl =
            "https://cos-static.app-host.example/1378/agreements/secret.html";

    private static final String userHwUrl =
            "https://cos-static.app-host.example/1378/agreements/user_hw.html";

    private static final String privacyHwUrl =
            "https://cos-static.app-host.example/1378/agreements/secret_hw.html";

    public final String getH5BaseUrl() { return h5BaseUrl; }
    public final String getWebBaseUrl() { return webBaseUrl; }

    public final String getUserAgreementUrl() {
        // Not cached, so the result follows whatever DeviceUtils reports at call time; a true
        // result selects the _hw page, and the privacy getter below works the same way.
        return DeviceUtils.isHuaweiDevice() ? userHwUrl : userUrl;
    }

    public final String getPrivacyAgreementUrl() {
        return DeviceUtils.isHuaweiDevice() ? privacyHwUrl : privacyUrl;
    }
}
