package com.lanrorex.basebiz.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * View model with one main LiveData and a load state (idle, loading, error). Every state change
 * posts mainData, so observers read the state in onChanged. Requests subscribed through
 * ApiResultObserver are kept here and disposed with the model.
 */
public class BaseViewModel<T> extends ViewModel {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;

    public volatile int state = STATE_IDLE;

    public MutableLiveData<T> mainData = new MutableLiveData<>();

    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    public MutableLiveData<T> getMainData() {
        return mainData;
    }

    /**
     * Starts doLoadData and returns mainData, which receives the result.
     */
    public MutableLiveData<T> loadData() {
        doLoadData();
        return mainData;
    }

    /**
     * Loads the main data; models that have one override it.
     */
    public void doLoadData() {
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isError() {
        return state == STATE_ERROR;
    }

    public boolean isIdleWithData() {
        return isIdle() && mainData.getValue() != null;
    }

    public void setLoading() {
        state = STATE_LOADING;
        mainData.postValue(mainData.getValue());
    }

    public void setIdle(T data) {
        state = STATE_IDLE;
        mainData.postValue(data);
    }

    public void setError(T data) {
        state = STATE_ERROR;
        mainData.postValue(data);
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    /**
     * Cancels the requests still running for this model.
     */
    public void dispose() {
        compositeDisposable.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dispose();
    }
}
