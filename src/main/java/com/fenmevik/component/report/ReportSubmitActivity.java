/*
 * Hosts the report form under a toolbar titled by a string resource. The back button finishes the
 * activity, and the route "/report/report_submit_fragment" supplies the form fragment.
 */
package com.fenmevik.component.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;

/**
 * The report submission screen: the report form under a toolbar with a back button.
 */
@Route(path = "/report/report_submit_activity")
public class ReportSubmitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the news list activity's layout for its toolbar and containerId.
        setContentView(R.layout.newstwo_activity_matrix_map_two);
        ((TextView) findViewById(R.id.public_toolbar_title)).setText(R.string.newstwo_baoliao);
        findViewById(R.id.public_toolbar_back).setOnClickListener(v -> finish());
        // The route must resolve to a Fragment, or this cast throws.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/report/report_submit_fragment").navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.containerId, fragment).commit();
    }
}
