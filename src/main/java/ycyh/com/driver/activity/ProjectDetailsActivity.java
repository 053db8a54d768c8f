/*
 * Shows the project details layout and sets its header to the project_details string; the bound
 * title is used right after super.onCreate.
 */
package ycyh.com.driver.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import ycyh.com.driver.R;
import ycyh.com.driver.basemvp.BaseActivity;

public class ProjectDetailsActivity extends BaseActivity {

    @BindView(R.id.set_layout_name)
    public TextView title;

    @Override
    protected int getLayout() {
        return R.layout.activity_project_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(R.string.project_details);
    }


}
