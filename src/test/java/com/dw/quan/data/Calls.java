package com.dw.quan.data;

import static org.junit.Assert.assertTrue;

import com.dw.quan.QuanTest;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;

/**
 * Records what a command reports, and lets the main looper run until it has.
 */
public class Calls implements CommandCallback {
    public IDataCommand command;
    public boolean done;
    public boolean success;
    public long beginTime;
    public int value;

    @Override
    public void onSuccess(IDataCommand cmd, long beginTime, int value) {
        record(cmd, true, beginTime, value);
    }

    @Override
    public void onFail(IDataCommand cmd, long beginTime, int result) {
        record(cmd, false, beginTime, result);
    }

    /**
     * Both callbacks end here, so done is set together with the outcome. The server's code lands
     * in value either way, and that is what ok() and failed() report.
     */
    private void record(IDataCommand cmd, boolean success, long beginTime, int value) {
        this.command = cmd;
        this.done = true;
        this.success = success;
        this.beginTime = beginTime;
        this.value = value;
    }

    /**
     * Waits for the answer and fails the test with its code when the command failed.
     */
    public Calls ok() throws Exception {
        QuanTest.idleUntil("the command reported back", () -> done);
        assertTrue("command failed with " + value, success);
        return this;
    }

    /**
     * The counterpart of ok(): it waits the same way, then fails the test if the command
     * succeeded. It returns this so the caller can read value.
     */
    public Calls failed() throws Exception {
        QuanTest.idleUntil("the command reported back", () -> done);
        assertTrue("command was to fail", !success);
        return this;
    }
}
