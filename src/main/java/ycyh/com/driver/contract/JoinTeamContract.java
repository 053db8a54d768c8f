/*
 * Contract for team membership. The presenter queries the driver's team, joins by code and phone,
 * or unbinds by team id and name. Only the query failure carries a message; the join and unbind
 * failures are bare callbacks, and error takes a message.
 */
package ycyh.com.driver.contract;

import ycyh.com.driver.basemvp.BasePresenter;
import ycyh.com.driver.basemvp.BaseView;
import ycyh.com.driver.bean.JoinTeam;

public class JoinTeamContract {

    public interface JoinTeamView extends BaseView{
        void queryTeamOk(JoinTeam team);
        void queryTeamNo(String msg);
        void joinTeamOk();
        void joinTeamNo();
        void unbindTeamOk();
        void unbindTeamNo();
        void error(String msg);
    }

    public interface JoinTeamPst extends BasePresenter<JoinTeamView>{
        void queryTeam(String driverId);

        void joinTeam(String driverId, String code,String phone);

        void unbindTeam(String driverId, String teamId, String teamname);
    }
}
