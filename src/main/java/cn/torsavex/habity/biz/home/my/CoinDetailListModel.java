/*
 * Supplies a fixed list of twenty sample CoinDetailItem entries through a new LiveData built on
 * each call.
 */
package cn.torsavex.habity.biz.home.my;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.torsavex.habity.biz.home.my.bean.CoinDetailItem;

import java.util.ArrayList;
import java.util.List;

public class CoinDetailListModel extends ViewModel {

    public MutableLiveData<List> getGoalItems() {

        MutableLiveData<List> model = new MutableLiveData<>();

        List datas = new ArrayList();

        // Entries get first arguments 20 through 39, with the same label and 300000L for all of
        // them.
        for (int i = 0; i < 20; i++) {
            datas.add(new CoinDetailItem(20+i,"微信提现",300000L));
        }

        model.setValue(datas);

        return model;
    }
}
