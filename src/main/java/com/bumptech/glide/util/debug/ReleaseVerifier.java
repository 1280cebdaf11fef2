/*
 * Detects use after release: the owner marks release through setReleased, and throwIfReleased then
 * throws IllegalStateException. newInstance always returns the flag-based variant, and the private
 * constructor keeps subclasses to the two nested classes.
 */
package com.bumptech.glide.util.debug;

import androidx.annotation.NonNull;

public abstract class ReleaseVerifier {

  private static final boolean DEBUG = false;

  @NonNull
  public static ReleaseVerifier newInstance() {
    return new FlagReleaseVerifier();
  }

  private ReleaseVerifier() { }

  private static class StackTraceReleaseVerifier extends ReleaseVerifier{
    /**
     * Holds an exception created at release, whose stack trace becomes the cause of the later
     * failure; setReleased(false) clears it, and volatile lets checks on other threads see the
     * change.
     */
    private volatile RuntimeException releaseStack;

    StackTraceReleaseVerifier() {
      super();
    }

    @Override
    public void throwIfReleased(){
      if (releaseStack != null){
        throw new IllegalStateException("Already released", releaseStack);
      }
    }

    @Override
    void setReleased(boolean isReleased){
      if (isReleased){
        this.releaseStack = new RuntimeException("Released");
      }else{
        this.releaseStack = null;
      }
    }
  }

  private static class FlagReleaseVerifier extends ReleaseVerifier{
    private volatile boolean released;

    FlagReleaseVerifier(){
      super();
    }

    @Override
    public void throwIfReleased(){
      if (released){
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setReleased(boolean isReleased){
      this.released = isReleased;
    }
  }

  public abstract void throwIfReleased();

  abstract void setReleased(boolean isReleased);
}
