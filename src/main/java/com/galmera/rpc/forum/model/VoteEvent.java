/*
 * An Event whose balance serves as a vote count: each addVote calls addBalance(1), and getVoteCnt
 * returns getBalance.
 */
package com.galmera.rpc.forum.model;

public class VoteEvent extends Event{
	
	private static final long serialVersionUID = -5169661604550287353L;
	public VoteEvent(){
		
	}
	
	/**
	 * Copies the ID, parent, thread, name, gamble parameter, sons and balance from e.
	 */
	public VoteEvent(Event e){
		super(e.getId(), e.getFatherEventID(), e.getThreadID(), e.getEventName(), e.getGambleParam());
		this.setSons(e.getSons());
		this.setBalance(e.getBalance());
	}
	
	public VoteEvent(long id, long fatherID, long threadID, String name){
		super(id, fatherID, threadID,name, "1:1");		
	}

	public long getVoteCnt() {
		return this.getBalance();
	}
	
	
	public void addVote(){
		this.addBalance(1);
	}

}
