/*
 * Counts how many submitted tasks are running at this moment, using the ThreadPoolExecutor hooks
 * that run on the worker thread just before and just after each task.
 */
package com.fennolor.browser.webbrowser.ucbrowser.AppContent.downloads.downloadExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomExecutor extends ThreadPoolExecutor {

    /**
     * Running-task counter; atomic because several worker threads update it at once.
     */
    private AtomicInteger mTaskCount = new AtomicInteger(0);


    public CustomExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // afterExecute also runs when the task threw, so the count still drops on failure.
        mTaskCount.getAndDecrement();
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        mTaskCount.getAndIncrement();
    }

    @Override
    public void terminated() {
        super.terminated();
    }

    /**
     * Counts only tasks in progress, not ones still waiting in the work queue.
     */
    public int getNoOfTask(){
        return mTaskCount.get();
    }

}
