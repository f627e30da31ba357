/*
 * Makes threads from the default factory, all carrying the one given name, each running its task
 * through PriorityRunnable mode 0, which resets thread priority first.
 */
package executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
	public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
	public final String threadName;
	
	public NamedThreadFactory(String threadName)
	{
		this.threadName = threadName;
	}
	
	@Override
	public Thread newThread(Runnable r)
	{
		// mode 0: reset the thread priority before running
		Thread t = defaultFactory.newThread(new PriorityRunnable(r, 0));
		t.setName(threadName);
		return t;
	}
}
