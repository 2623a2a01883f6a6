/*
 * Shows the current user's team members. initViews builds a Dagger component around this view and
 * injects the presenter and adapter. initListeners sets up the toolbar, shows the first team's
 * name from the user's family-doctor data and attaches the adapter to the list. initData asks the
 * presenter to load members for that first team, and the presenter hands the results back through
 * showTeams. initData reads the teams that initListeners stored, and setupRecyclerView needs the
 * adapter that initViews injected.
 */
package com.zenmeria.healthdoc.personalinfo.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.zenmeria.base.ui.activity.BaseActivity;
import com.zenmeria.base.utils.EmptyChecker;
import com.zenmeria.healthdoc.R;
import com.zenmeria.healthdoc.bean.MyTeamEntity;
import com.zenmeria.healthdoc.bean.UserEntity;
import com.zenmeria.healthdoc.personalinfo.adapter.MyTeamAdapter;
import com.zenmeria.healthdoc.personalinfo.component.MyTeamComponentImpl;
import com.zenmeria.healthdoc.personalinfo.contract.MyTeamContract;
import com.zenmeria.healthdoc.personalinfo.module.MyTeamModule;

import java.util.List;

/**
 * Description : 我的团队
 */

public class MyTeamActivity extends BaseActivity<MyTeamContract.MyTeamPresenter> implements MyTeamContract.MyTeamView {
    @BindView(R.id.toolbar)         Toolbar         toolbar;
    @BindView(R.id.tv_team_name)    TextView        tv_team_name;
    @BindView(R.id.recyclerView)    RecyclerView    recyclerView;
                                    MyTeamAdapter   adapter;

    /**
     * Holds the user's team list, cached by initListeners so that initData can choose which team
     * id to load.
     */
    List<UserEntity.FamilyDocBean.TeamsBean> teams;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myteam;
    }

    @Override
    protected void initViews() {
        // inject(this) fills both the presenter and the adapter, and both must be set before
        // initListeners attaches the adapter.
        MyTeamComponentImpl.builder()
                .setAppComponent(getAppComponent())
                .setMyTeamModule(new MyTeamModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initListeners() {
        setupToolbar(toolbar, true, "我的队友");
        teams = user.getFamilyDoc().getTeams();
        // Only the first team is used, both for the title and for loading; if the list is empty or
        // null, the title keeps its layout text.
        if (!EmptyChecker.isCollectionEmpty(teams)) {
            tv_team_name.setText(teams.get(0).getTeamName());
        }
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter passed here is the injected one, so the list stays empty until showTeams
        // feeds it.
        com.dl7.recycler.helper.RecyclerViewHelper.initRecyclerViewV(this, recyclerView, false, adapter);
    }

    /**
     * Intentionally empty in this screen: the team list is requested from initData, not through
     * this refresh hook.
     */
    @Override
    protected void loadData(boolean isRefresh) {

    }

    @Override
    protected void initData() {
        if (!EmptyChecker.isCollectionEmpty(teams)) {
            // For example, if teams holds two entries, only the first entry's teamId is sent and
            // the second team is never loaded.
            presenter.loadMyTeam(teams.get(0).getTeamId());
        } else {
            // The string "-1" is passed when the user has no teams, so the presenter is still
            // called.
            presenter.loadMyTeam("-1");
        }
    }

    /**
     * The presenter calls this with member entities; the parameter shadows the teams field but has
     * a different element type and leaves it unchanged.
     */
    public void showTeams(List<MyTeamEntity> teams) {
        adapter.updateItems(teams);
    }
}
