/*
 * Creates each pool thread around the given task and sets the normal Java thread priority on it
 * explicitly.
 */
package cn.w.common.threadpool;

import java.util.concurrent.ThreadFactory;

/**
 * 正常优先级线程
 */
public class NormPriorityThreadFactory implements ThreadFactory{

	@Override
	public Thread newThread(Runnable r) {
		
		Thread t = new Thread(r);
		t.setPriority(Thread.NORM_PRIORITY);

		return t;
	}

}
