/*
 * Static-only utility, not instantiable, offering logging entry points for values, pairs, triples
 * and messages, plus a flush call.
 */
package com.bumptech.glide.util.debug;

public final class DebugLog {

  private static final boolean DEBUG_ENABLED = false;

  private static final int MAX_TAG_LENGTH = 127;

  private DebugLog() {}

  /**
   * A 200-character tag becomes its first 126 characters, while tags of up to 127 characters pass
   * unchanged.
   */
  private static String truncateTag(String tag){
    return tag.length() > MAX_TAG_LENGTH ? tag.substring(0, MAX_TAG_LENGTH - 1) : tag;
  }

  public static void logValue(String name,Object arg){
  }

  public static void logPair(String name,Object arg1,Object arg2){
  }

  public static void logTriple(String name,Object arg1,Object arg2,Object arg3){
  }

  public static void logMessage(String message){
  }

  public static void flush(){
  }
}
