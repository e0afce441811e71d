/*
 * Holds five process-wide executors that are built lazily. Each one is reached through its own
 * execute method, which creates the pool on first use and then hands it the task. Creation uses
 * double-checked locking with a separate lock object per pool, so the first callers of different
 * pools do not block each other. Once a pool is assigned, nothing here resets or shuts it down.
 * The pools differ in thread count and thread factory, and so in priority. The public factory
 * methods at the end build such pools and can also be called directly.
 */
package cn.w.common.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程帮助类，用来提供全局线程池
 *
 */
public class ThreadHelp {

    private static ExecutorService normalService = null;
    private static final Object normalServiceLock = new Object();

    /***
     * 正常优先级线程池(可以执行一般性的线程)
     * @param r
     */
    public static void normalEexecute(Runnable r) {
        // The outer null check skips the lock once the pool exists. The inner check stops a thread
        // that waited on the lock from replacing the pool the first thread just built.
        if(normalService == null) {
            synchronized (normalServiceLock) {
                if(normalService == null) {
                    // Ten threads with the default factory. When all ten are busy, further tasks
                    // wait in the fixed pool's unbounded queue instead of being rejected.
                    normalService = Executors.newFixedThreadPool(10);
                }
            }
        }
        normalService.execute(r);
    }

    private static ExecutorService baseLogicService = null;
    private static final Object baseLogicServiceLock = new Object();
    /***
     * 一般逻辑线程池, 优先
     * @param r
     */
    public static void baseLogicEexecute(Runnable r) {
        if(baseLogicService == null) {
            synchronized (baseLogicServiceLock) {
                if(baseLogicService == null) {
                    baseLogicService = newMaxPriorityFixedThreadPool(10);
                }
            }
        }
        baseLogicService.execute(r);
    }

    private static ExecutorService otherDownloaderService = null;
    private static final Object otherDownloaderServiceLock = new Object();
    /***
     * 其他下载线程池
     * @param r
     */
    public static void otherDownloaderEexecute(Runnable r) {
        if(otherDownloaderService == null) {
            synchronized (otherDownloaderServiceLock) {
                if(otherDownloaderService == null) {
                    // Five maximum-priority threads, so at most five of these tasks run at the
                    // same time.
                    otherDownloaderService = newMaxPriorityFixedThreadPool(5);
                }
            }
        }
        otherDownloaderService.execute(r);
    }

    private static ExecutorService asyncImageLoadPoolService = null;
    private static final Object asyncImageLoadPoolServiceLock = new Object();
    /***
     * 提供给漂对列展示时,显示图片的线程池
     * @param r
     */
    public static void asyncImageLoadPoolEexecute(Runnable r) {
        if(asyncImageLoadPoolService == null) {
            synchronized (asyncImageLoadPoolServiceLock) {
                if(asyncImageLoadPoolService == null) {
                    asyncImageLoadPoolService = newNormPriorityFixedThreadPool(4);
                }
            }
        }
        asyncImageLoadPoolService.execute(r);
    }

    private static ExecutorService dataSynchronizationService = null;
    private static final Object dataSynchronizationServiceLock = new Object();
    /***
     * 数据同步的worker线程
     * @param r
     */
    public static void dataSynchronizationEexecute(Runnable r) {
        if(dataSynchronizationService == null) {
            synchronized (dataSynchronizationServiceLock) {
                if(dataSynchronizationService == null) {
                    // A single worker runs the tasks one after another in submission order, so two
                    // sync tasks never overlap.
                    dataSynchronizationService = newMinPrioritySingleThreadPool();
                }
            }
        }
        dataSynchronizationService.execute(r);
    }

    /**
     * 新建最大优先级的固定大小的线程池
     */
    public static ExecutorService newMaxPriorityFixedThreadPool(int nThreads){
        return Executors.newFixedThreadPool(nThreads, new MaxPriorityThreadFactory());
    }

    /**
     * 新建最小优先级的固定大小的线程池
     */
    public static ExecutorService newMinPriorityFixedThreadPool(int nThreads){
        return Executors.newFixedThreadPool(nThreads, new MinPriorityThreadFactory());
    }

    /**
     * 新建普通优先级的固定大小的线程池
     */
    public static ExecutorService newNormPriorityFixedThreadPool(int nThreads){
        return Executors.newFixedThreadPool(nThreads, new NormPriorityThreadFactory());
    }

    /**
     * 新建最大优先级的单线程线程池
     */
    public static ExecutorService newMaxPrioritySingleThreadPool(){
        return Executors.newSingleThreadExecutor(new MaxPriorityThreadFactory());
    }

    /**
     * 新建最小优先级的单线程线程池
     */
    public static ExecutorService newMinPrioritySingleThreadPool(){
        return Executors.newSingleThreadExecutor(new MinPriorityThreadFactory());
    }
}
