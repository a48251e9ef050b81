/*
 * Mapper for a set with no layouts. Its lookup tables start empty, so both getDataBinder overloads
 * end at return null and getLayoutId answers 0 for every tag. collectDependencies still supplies
 * three other mappers, and convertBrIdToString resolves only id 0 to "_all".
 */
package app.binding.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.dependency.DependencyBinderMapperE;
import lib.binding.DependencyBinderMapperG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BaseBinderMapper extends DataBinderMapper {
  /**
   * Zero layouts: layoutIds and BaseLayoutIdMap start empty, and no static block fills them.
   */
  final static int TOTAL_LAYOUTS = 0;

  public static final SparseIntArray layoutIds = new SparseIntArray(TOTAL_LAYOUTS);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new DataBinderMapperImpl());
    result.add(new DependencyBinderMapperG());
    result.add(new DependencyBinderMapperE());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String id = null;
    id = BaseBrIdNames.brNames.get(localId);
    return id;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With layoutIds empty as built here, get yields 0 for any id, so the tag check is skipped and
    // null is returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup; otherwise the same empty-map path
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // An empty layoutIdByTag gives null for every tag, which the ternary below turns into 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = BaseLayoutIdMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BaseLayoutIdMap {

    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(TOTAL_LAYOUTS);
  }

  public static class BaseBrIdNames {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }
}
