/*
 * Event subtype in which bets accumulate in the inherited balance: bet adds its score and
 * getTotalBets reads the total back. The copy constructor takes the source's id, parent, thread,
 * name, param and balance, and shares the same child list object instead of copying it.
 */
package com.galmera.rpc.forum.model;

public class GambleEvent extends Event
{

	private static final long serialVersionUID = -7975612890593801092L;

	public GambleEvent(Event event)
	{
		super(event.getId(), event.getFatherEventID(), event.getThreadID(), event.getEventName(),
				event.getGambleParam());
		this.setSons(event.getSons());
		this.setBalance(event.getBalance());
	}
	public GambleEvent()
	{
		super();
	}
	
	public GambleEvent(long id, long father, long thread, String eventName, String gambleParam)
	{
		super(id, father, thread, eventName, gambleParam);
	}
	
	public long getTotalBets()
	{
		return getBalance();
	}
	
	public void bet(long scores)
	{
		addBalance(scores);
	}
}
