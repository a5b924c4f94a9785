/*
 * When inject is called, fills CMInformationCollectionFragment's informationCollectionList from
 * the serializable "informationCollectionList" argument, replacing the constructor's empty list. A
 * fragment without an arguments bundle makes getArguments() null and the call throws.
 */
package com.android.ui.common.usercenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class CMInformationCollectionFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object obj) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CMInformationCollectionFragment cMInformationCollectionFragment = (CMInformationCollectionFragment) obj;
        cMInformationCollectionFragment.informationCollectionList = (ArrayList) cMInformationCollectionFragment.getArguments().getSerializable("informationCollectionList");
    }
}
