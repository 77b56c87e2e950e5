/*
 * Lists the reports. Each row joins the report text and its time with a line break.
 */
package com.fenmevik.component.report;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.fragment.ServerListFragment;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;

import java.util.List;

/**
 * The users' reports, newest first: each row is the report's text and time.
 */
@Route(path = "/report/report_list_fragment")
public class ReportListFragment extends ServerListFragment<ReportService.ReportEntity> {

    /**
     * Requests the whole list at once, with no paging, and the base class's data step unwraps the
     * envelope.
     */
    @Override
    protected Observable<List<ReportService.ReportEntity>> request(AppComponent appComponent) {
        return appComponent.repositoryManager().obtainRetrofitService(ReportService.class).getReportList().map(ServerListFragment::data);
    }

    /**
     * A null content or time prints as "null" through string concatenation.
     */
    @Override
    protected String row(ReportService.ReportEntity item) {
        return item.getContent() + "\n" + item.getTime();
    }
}
