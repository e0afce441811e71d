/*
 * Creates each pool thread around the given task and raises it to the highest Java thread
 * priority.
 */
package cn.w.common.threadpool;

import java.util.concurrent.ThreadFactory;

/**
 * 最大优先级线程
 */
public class MaxPriorityThreadFactory implements ThreadFactory{

	@Override
	public Thread newThread(Runnable r) {
		
		Thread t = new Thread(r);
		t.setPriority(Thread.MAX_PRIORITY);

		return t;
	}

}
