/*
 * Gives a thread pool new threads at the lowest priority, so pooled work is scheduled behind
 * normal-priority threads. Each thread only wraps the given task and is not started here.
 */
package cn.w.common.threadpool;

import java.util.concurrent.ThreadFactory;

/**
 * 低优先级线程
 */
public class MinPriorityThreadFactory implements ThreadFactory{

	@Override
	public Thread newThread(Runnable r) {
		
		Thread t = new Thread(r);
		t.setPriority(Thread.MIN_PRIORITY);

		return t;
	}

}
