/*
 * Forwards download scheduler events for completed and failed tasks to the PdfViewerActivity
 * passed to setListener.
 */
package com.tm.jhj.ui.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.inf.AbsNormalEntity;
import com.arialyy.aria.core.scheduler.AbsSchedulerListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PdfViewerActivity$$DownloadListenerProxy extends
    AbsSchedulerListener<DownloadTask, AbsNormalEntity> {
  private PdfViewerActivity obj;

  /**
   * Holds a set of task keys per event name. When an event has no set, every task is forwarded;
   * otherwise only tasks whose key is in the set are forwarded.
   */
  private Map<String, Set<String>> keyMapping = new HashMap<>();

  public PdfViewerActivity$$DownloadListenerProxy() {
  }

  /**
   * A null key set means no filter, so a failure reaches taskFail for any task.
   */
  @Override public void onTaskFail(DownloadTask task) {
    Set<String> key = keyMapping.get("taskFail");
    if (key != null) {
      if (key.contains(task.getKey())) {
        obj.taskFail(task);
      }
    } else {
      obj.taskFail(task);
    }
  }

  @Override public void onTaskComplete(DownloadTask task) {
    Set<String> key = keyMapping.get("taskComplete");
    if (key != null) {
      if (key.contains(task.getKey())) {
        obj.taskComplete(task);
      }
    } else {
      obj.taskComplete(task);
    }
  }

  /**
   * Must run before any event arrives, because both handlers call obj directly; an argument that
   * is not a PdfViewerActivity makes the cast throw.
   */
  @Override public void setListener(Object o) {
    this.obj = (PdfViewerActivity) o;
  }
}
