package com.lanrorex.bizlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bizlib.databinding.AdvBannerWTitleBindingImpl;

import java.util.HashMap;

/**
 * Maps the data-binding layouts of the bizlib module to their bindings, by way of a dense local id and
 * the root view's "layout/<name>_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ADVBANNERWTITLE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adv_banner_w_title, LAYOUT_ADVBANNERWTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADVBANNERWTITLE: {
          if ("layout/adv_banner_w_title_0".equals(tag)) {
            return new AdvBannerWTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adv_banner_w_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/adv_banner_w_title_0", com.lanrorex.bizlib.R.layout.adv_banner_w_title);
    }
  }
}
