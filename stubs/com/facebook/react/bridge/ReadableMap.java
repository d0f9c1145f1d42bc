// Stand-in for React Native's Android runtime (see README): a JS object over JS-like values
// (numbers as Double, arrays as List).
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class ReadableMap {
  private final Map<String, ?> values;

  public ReadableMap(Map<String, ?> values) {
    this.values = values;
  }

  public boolean hasKey(String name) {
    return values.containsKey(name);
  }

  public String getString(String name) {
    return (String) values.get(name);
  }

  public int getInt(String name) {
    return ((Number) values.get(name)).intValue();
  }

  public boolean getBoolean(String name) {
    return (Boolean) values.get(name);
  }

  public ReadableArray getArray(String name) {
    Object value = values.get(name);
    return value == null ? null : new ReadableArray((List<?>) value);
  }
}
