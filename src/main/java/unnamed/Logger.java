/*
 * Static logging front end shared by all callers. Each level method does nothing while disabled.
 * Otherwise it prefixes the message with the caller's file, line, short class and method, then
 * passes it to the installed LogSink or, when none is set, to android.util.Log under TAG.
 */
package unnamed;

import android.util.Log;

public class Logger
{
	
	public static final String TAG = "Matrix";
	private static LogSink logSink;
	/**
	 * Starts true, and nothing in this class changes it.
	 */
	private static boolean enabled = true;
	
	public interface LogSink
	{
		void write(int priority,String message);
	}
	
	/**
	 * Setting null sends output back to android.util.Log.
	 */
	public static void setLogSink(LogSink logSink)
	{
		Logger.logSink = logSink;
	}
	
	public static void e(String msg)
	{
		if(!enabled)
		{
			return;
		}
		
		msg = buildMessage(msg);
		
		if(logSink != null)
		{
			logSink.write(Log.ERROR,msg);
		} else {
			Log.e(TAG,msg);
		}
	}

	public static void w(String msg)
	{
	    if(!enabled)
		{
			return;
		}
		
		msg = buildMessage(msg);
		
		if(logSink != null)
		{
			logSink.write(Log.WARN,msg);
		} else {
			Log.w(TAG,msg);
		}
	}

	public static void d(String msg)
	{
		if(!enabled)
		{
			return;
		}
		
		msg = buildMessage(msg);
		
		if(logSink != null)
		{
			logSink.write(Log.DEBUG,msg);
		} else {
			Log.d(TAG,msg);
		}
	}

	public static void i(String msg)
	{
		if(!enabled)
		{
			return;
		}
		
		msg = buildMessage(msg);
		
		if(logSink != null)
		{
			logSink.write(Log.INFO,msg);
		} else {
			Log.i(TAG,msg);
		}
	}

	private static String buildMessage(String msg)
	{
		StackTraceElement[] messages = Thread.currentThread().getStackTrace();

		// A trace too short to reach the caller gives the bare message with no prefix.
		if(messages.length < 5)
		{
			return msg;
		}

		// Index 4 is taken to be the caller of e, w, d or i. This holds only while frames 0 to 3
		// are the trace capture, buildMessage and the level method.
		StackTraceElement element = messages[4];

		StringBuilder logBuilder = new StringBuilder()
		.append("[(").append(element.getFileName()).append(":")
		.append(element.getLineNumber()).append(')')
		.append(getShortClassName(element.getClassName()))
		.append('.')
		.append(element.getMethodName())
		.append(']').append(' ')
		.append(msg);

		return logBuilder.toString();
	}

	private static String getShortClassName(String fullName)
	{
		// A name with no dot gives lastIndexOf -1, so the whole name is kept; "a.b.Outer$Inner"
		// becomes "Outer$Inner".
		return fullName.substring(fullName.lastIndexOf(".") + 1,fullName.length());
	}

}
