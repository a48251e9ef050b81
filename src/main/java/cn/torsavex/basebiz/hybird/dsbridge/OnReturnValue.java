package cn.torsavex.basebiz.hybird.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
