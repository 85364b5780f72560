// Stand-in for the Tingyun APM agent: the type of the trace field the agent adds to classes.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
