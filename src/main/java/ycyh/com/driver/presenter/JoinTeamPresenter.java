package ycyh.com.driver.presenter;

import com.google.gson.Gson;

import ycyh.com.driver.api.RetrofitHelper;
import ycyh.com.driver.bean.JoinTeam;
import ycyh.com.driver.contract.JoinTeamContract;

/**
 * Finding a fleet by its name, joining it and leaving the driver's fleet.
 */
public class JoinTeamPresenter extends ReplyPresenter<JoinTeamContract.JoinTeamView> implements JoinTeamContract.JoinTeamPst {

    /** Called with the fleet's name (the contract names it the driver id); no match gives null. */
    @Override
    public void queryTeam(String groupName) {
        request(RetrofitHelper.getInstance().getServer().getCompanyGroup2(driver().getTokenId(), driver().getDriverId(), groupName), (code, data) -> {
            if (code == 0) {
                mView.queryTeamOk(new Gson().fromJson(data, JoinTeam.class));
            } else {
                mView.queryTeamNo(data);
            }
        }, msg -> mView.queryTeamNo(msg));
    }

    /** Called with the fleet's userId, cgId and name (the contract's names differ). */
    @Override
    public void joinTeam(String userId, String cgId, String groupName) {
        request(RetrofitHelper.getInstance().getServer().driverBindGroup(driver().getTokenId(), driver().getDriverId(), userId, cgId, groupName), (code, data) -> {
            if (code == 0) {
                mView.joinTeamOk();
            } else {
                mView.joinTeamNo();
            }
        }, msg -> mView.error(msg));
    }

    /** Leaves the fleet teamId (named teamname) of the driver driverId; the fleet's userId is not known here. */
    @Override
    public void unbindTeam(String driverId, String teamId, String teamname) {
        request(RetrofitHelper.getInstance().getServer().driverUnbindGroup(driver().getTokenId(), driverId, null, teamId, teamname), (code, data) -> {
            if (code == 0) {
                mView.unbindTeamOk();
            } else {
                mView.unbindTeamNo();
            }
        }, msg -> mView.unbindTeamNo());
    }
}
