/*
 * Creates data-binding objects for three title bar layouts and maps between their layout IDs and
 * view tags. getDataBinder turns a layout resource ID into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string and builds the matching binding class. getLayoutId goes the other way,
 * from tag to resource ID, through InnerLayoutIdLookup. collectDependencies adds the base adapters
 * mapper so that layouts not listed here can still be resolved by it.
 */
package com.common.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlaro.exam.R;

import databinding.TitleBaseBinding;
import databinding.TitleBaseBlackBinding;
import databinding.TitleBaseWhiteBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper{
  private static final int LAYOUT_TITLEBASE = 1;
  private static final int LAYOUT_TITLEBASEBLACK = 2;
  private static final int LAYOUT_TITLEBASEWHITE = 3;
  /**
   * SparseIntArray.get returns 0 for an absent key, so the local indices start at 1 and 0 means
   * "not one of these layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_base, LAYOUT_TITLEBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_base_black, LAYOUT_TITLEBASEBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_base_white, LAYOUT_TITLEBASEWHITE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout ID that is not in the table falls through to the final null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error rather than a null result, and a tag that
      // does not match the layout throws IllegalArgumentException below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TITLEBASE: {
          if ("layout/title_base_0".equals(tag)) {
            return new TitleBaseBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for title_base is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBASEBLACK: {
          if ("layout/title_base_black_0".equals(tag)) {
            return new TitleBaseBlackBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for title_base_black is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBASEWHITE: {
          if ("layout/title_base_white_0".equals(tag)) {
            return new TitleBaseWhiteBinding(view, bindingComponent);
          }
          throw new IllegalArgumentException("The tag for title_base_white is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // With several root views, a known layout only needs a tag on the first view; no case builds a
    // binding here, so every call that does not throw returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    if (tag == null) {
      return 0;
    }
    // Both a null tag and an unknown tag give 0, the same value SparseIntArray uses for "no
    // entry".
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/title_base_0", R.layout.title_base);
      sKeys.put("layout/title_base_black_0", R.layout.title_base_black);
      sKeys.put("layout/title_base_white_0", R.layout.title_base_white);
    }
  }
}
