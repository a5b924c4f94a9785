/*
 * Copies three values from the target fragment's argument Bundle into its fields, under the keys
 * titleStr, noDataStr and informationDetailList. The list is read as a Serializable and cast to
 * ArrayList.
 */
package com.xz.yuzemi.ui.usercenter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class YzmInformationDetailFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    YzmInformationDetailFragment substitute = (YzmInformationDetailFragment)target;
    // getArguments() is used without a null check, so the fragment must have arguments before
    // inject runs. A missing key stores null and overwrites the field's default.
    substitute.title = substitute.getArguments().getString("titleStr");
    substitute.noDataText = substitute.getArguments().getString("noDataStr");
    substitute.detailList = (ArrayList)substitute.getArguments().getSerializable("informationDetailList");
  }
}
