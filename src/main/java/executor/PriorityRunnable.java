package executor;

import android.os.Process;

import util.Util;

/**
 * Wraps a task: mode 0 resets the thread priority first, mode 1 logs exceptions
 * instead of throwing, mode 2 also hands toString() to the task.
 */
public final class PriorityRunnable implements Runnable
{
	public final int mode;
	public final Runnable task;
	
	public PriorityRunnable(Runnable task, int mode)
	{
		this.mode = mode;
		this.task = task;
	}
	
	@Override
	public void run()
	{
		switch (mode)
		{
			case 0:
			{
				// A new thread can take on the priority of the thread that created it, so it is
				// set back to the default before each task runs.
				Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
				task.run();
				break;
			}
			case 1:
			{
				try
				{
					task.run();
				}
				catch (Exception e)
				{
					// Only Exception is caught; an Error still ends the thread.
					Util.log("Executor", "Background execution failure.", e);
				}
				break;
			}
			default:
			{
				task.run();
				break;
			}
		}
	}
	
	@Override
	public String toString()
	{
		switch (mode)
		{
			default:
			{
				return super.toString();
			}
			case 2:
			{
				return task.toString();
			}
		}
	}
}
