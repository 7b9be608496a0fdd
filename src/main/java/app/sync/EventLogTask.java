package app.sync;

import g7.d0_2;

import app.sync.m_2;

/**
 * Callback holding either logging arguments or events to store.
 */
public final class EventLogTask implements
		o3.b_2.a_2, 
		x7.a_2.a_3 
{
	
	public final Object owner;
	public final Object events;
	public final long timestamp;
	public final Object request;

	@Override
	public final void f(final x7.b_2 provider) {
		String s1_ = (String) owner;
		String s2_ = (String) events;
		long param1_ = timestamp;
		d0_2 d02_ = (d0_2) request;
		
		b7.a_2 unchecked = (b7.a_2) provider.get();
	    unchecked.c(s1_, s2_, param1_, d02_);
	}
	
	@Override
	public final Object c() {
		m_2 eventScheduler = (m_2) owner;
		Iterable eventList = (Iterable) events;
		g3.s_2 eventRequest = (g3.s_2) request;
		
		eventScheduler.c.N(eventList);
	    eventScheduler.c.y(eventScheduler.g.a() + timestamp, eventRequest); 
	    
	    return null;
	}
	
	public EventLogTask(String a, String b, long c, d0_2 d){
		owner = a;
		events = b;
		timestamp = c;
		request = d;
	}
	
	public EventLogTask(m_2 manager, Iterable events, g3.s_2 request, long time){
		
		owner = manager;
		this.events = events;
		this.request = request;
		
		timestamp = time;
		
	}
	
}
