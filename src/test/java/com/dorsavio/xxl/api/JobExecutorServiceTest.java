/*
 * Checks that JobExecutorService.execute runs a handler registered by name through XxlJobExecutor,
 * passes the argument on, reports a failure code for an unknown name, and lets a handler's
 * exception escape unchanged.
 */
package com.dorsavio.xxl.api;

import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;
import com.xxl.job.core.handler.IJobHandler;

import org.junit.Test;

import static org.junit.Assert.*;

public class JobExecutorServiceTest {

    @Test
    public void runsRegisteredHandlerWithArgs() throws Exception {
        XxlJobExecutor.registJobHandler("upper", new IJobHandler() {
            public ReturnT<String> execute(String param) {
                return new ReturnT<>(param.toUpperCase());
            }
        });
        // The content "ABC" shows that the argument "abc" reached the handler and the handler's
        // result was returned.
        assertEquals("ABC", new JobExecutorService().execute("upper", "abc").getContent());
    }

    @Test
    public void failsForUnregisteredName() throws Exception {
        // No test registers "missing", so the lookup must fail.
        assertEquals(ReturnT.FAIL_CODE, new JobExecutorService().execute("missing", "x").getCode());
    }

    @Test
    public void rethrowsHandlerException() {
        RuntimeException thrown = new RuntimeException();
        XxlJobExecutor.registJobHandler("fails", new IJobHandler() {
            public ReturnT<String> execute(String param) {
                throw thrown;
            }
        });
        try {
            new JobExecutorService().execute("fails", "x");
            // Reached only if execute returns normally.
            fail();
        } catch (Exception e) {
            // assertSame requires that the same instance escapes, not a wrapper.
            assertSame(thrown, e);
        }
    }
}
