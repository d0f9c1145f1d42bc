// Stand-in for React Native's Android runtime (see README): a JS array over JS-like values.
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class ReadableArray {
  private final List<?> values;

  public ReadableArray(List<?> values) {
    this.values = values;
  }

  /** As in React Native, every JS number comes back as a Double. */
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    for (Object value : values) {
      list.add(value instanceof Number ? ((Number) value).doubleValue() : value);
    }
    return list;
  }
}
