/*
 * Unit checks on forum model helpers, with no server involved. They cover attachment link parsing,
 * quote cutting in Post.makePrefContent, thread type flags on ForumThread, and the counters on
 * VoteEvent and GambleEvent, including their copy constructors.
 */
package com.galmera.rpc.forum;

import static org.junit.Assert.*;

import com.galmera.rpc.forum.model.*;

import org.junit.Test;

public class ForumModelTest {

	@Test
	public void attachmentLinks() {
		// Only the text before the first colon picks the kind; the rest, colons included, is the
		// param, so "music:a:b" gives "a:b".
		Attachment music = Attachment.extractLinks("music:a:b");
		assertTrue(music.isMusic());
		assertEquals("a:b", music.getParam());
		assertEquals("image:pic.png", Attachment.extractLinks("image:pic.png").toString());
		assertTrue(Attachment.extractLinks("application:app").isApplication());
		// An unknown kind, a string with no colon and an empty string all return null.
		assertNull(Attachment.extractLinks("video:clip"));
		assertNull(Attachment.extractLinks("image"));
		assertNull(Attachment.extractLinks(""));
		// An attachment built directly with type 7 prints as an empty string, unlike a parsed
		// image link.
		assertEquals("", new Attachment(7, "x").toString());
	}

	@Test
	public void quoteIsCutAfter100Chars() {
		String hundred = "a".repeat(100);
		// Exactly 100 characters are kept whole; 103 characters are cut to the first 100 and get
		// "..." appended.
		assertEquals("ann: " + hundred, Post.makePrefContent("ann", hundred));
		assertEquals("ann: " + hundred + "...", Post.makePrefContent("ann", hundred + "bcd"));
	}

	@Test
	public void threadTypes() {
		ForumThread thread = new ForumThread(1, "ann", "s");
		assertTrue(thread.isDefaultThread());
		thread.addType(ForumThread.THREAD_TYPE_TOP_IN_FORUM);
		thread.addType(ForumThread.THREAD_TYPE_VOTE);
		assertTrue(thread.isTopInForum());
		assertFalse(thread.isTopInAll());
		assertTrue(thread.isVoteThread());
		assertFalse(thread.isGambleThread());
		// The expected type holds only the default and top-in-forum bits even though vote was
		// added, while isVoteThread still reports true.
		assertEquals(ForumThread.THREAD_TYPE_DEFAUIT | ForumThread.THREAD_TYPE_TOP_IN_FORUM, thread.getType());
		thread.addType(ForumThread.THREAD_TYPE_TOP_IN_ALL);
		thread.addType(ForumThread.THREAD_TYPE_GAMBLE);
		thread.addType(ForumThread.THREAD_TYPE_ATTACH);
		assertTrue(thread.isTopInAll() && thread.isGambleThread() && thread.isAttachThread());
		// A type passed to the constructor replaces the default, so this thread is not a default
		// thread.
		assertFalse(new ForumThread(1, "ann", "s", ForumThread.THREAD_TYPE_VOTE).isDefaultThread());
	}

	@Test
	public void voteAndGambleBalances() {
		VoteEvent vote = new VoteEvent(1, Event.ROOT_EVENT_FATHER_ID, 2, "yes");
		vote.addVote();
		vote.addVote();
		assertEquals(2, vote.getVoteCnt());
		// Copy constructors carry the counts: two addVote calls give 2, and bets of 30 and 15
		// total 45.
		assertEquals(2, new VoteEvent(vote).getVoteCnt());
		GambleEvent gamble = new GambleEvent(3, 1, 2, "home", "2:1");
		gamble.bet(30);
		gamble.bet(15);
		assertEquals(45, gamble.getTotalBets());
		assertEquals(45, new GambleEvent(gamble).getTotalBets());
	}

}
