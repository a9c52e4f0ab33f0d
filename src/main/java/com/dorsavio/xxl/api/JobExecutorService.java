/*
 * Runs an XXL-JOB handler looked up by name with a string argument, logs the call and its result,
 * and returns the handler's own ReturnT.
 */
package com.dorsavio.xxl.api;

import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;
import com.xxl.job.core.handler.IJobHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JobExecutorService
 * <p>用于调用的服务
 */
public class JobExecutorService {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    public JobExecutorService() {
    }

    public ReturnT<String> execute(String jobHandlerName, String executeArgs) throws Exception {
        logger.info("jobHandlerName:{}, executeArgs:{}", jobHandlerName, executeArgs);
        IJobHandler handler = XxlJobExecutor.loadJobHandler(jobHandlerName);
        if (handler == null) {
            // An unknown handler name yields the shared FAIL result rather than an exception.
            return ReturnT.FAIL;
        }
        try {
            ReturnT<String> executeResult = handler.execute(executeArgs);
            logger.info(jobHandlerName + " execute result: {}", executeResult);
            return executeResult;
        } catch (Exception e) {
            logger.error(jobHandlerName + " 执行异常", e);
            // Rethrows after logging, so callers still see the handler's failure.
            throw e;
        }
    }
}
