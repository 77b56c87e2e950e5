/*
 * Fills MatrixMapFragment's @Autowired fields through ARouter: the dispatch service is looked up
 * by route path, and id is read as a string from the fragment's arguments.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap.one;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

public class MatrixMapFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatrixMapFragment substitute = (MatrixMapFragment)target;
    substitute.dispatchNewsDetailService = (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
    // The fragment must have arguments before injection runs.
    substitute.id = substitute.getArguments().getString("id");
  }
}
