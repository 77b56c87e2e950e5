/*
 * When ARouter.inject runs on MatrixMapTwoFragment, this fills its id from the arguments' "id"
 * string. It also fills dispatchNewsDetailService by navigating to the
 * "/common_page/service/dispatch_page" provider. The fragment's arguments bundle must therefore be
 * set before injection.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

public class MatrixMapTwoFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MatrixMapTwoFragment substitute = (MatrixMapTwoFragment)target;
    substitute.id = substitute.getArguments().getString("id");
    substitute.dispatchNewsDetailService = (DispatchCommonPageService) ARouter.getInstance().build("/common_page/service/dispatch_page").navigation();
  }
}
