/*
 * Base logger that checks an enabled flag before passing each error or info call to a subclass
 * hook, and builds tagged messages. Both flags return false here, so nothing is written unless a
 * subclass overrides isErrorEnabled or isInfoEnabled.
 */
package com.galmera.logger;

public abstract class AbstractLogger implements Logger {
	
	public boolean isErrorEnabled() {
		return false;
	}

	public boolean isInfoEnabled() {
		return false;
	}

	protected abstract void errorImpl(final Class<?> tagClass,
			final Object... objs);

	protected abstract void infoImpl(final Class<?> tagClass,
			final Object... objs);

	protected abstract void errorImpl(final Class<?> tagClass,
			final Throwable t);

	protected abstract void infoImpl(final Class<?> tagClass,
			final Throwable t);

	@Override
	public void error(final Class<?> tagClass, final Object... objs) {
		if(isErrorEnabled())
			errorImpl(tagClass, objs);
	}
	
	@Override
	public void error(final Class<?> tagClass, final Throwable t){
		if(isErrorEnabled())
			errorImpl(tagClass, t);
	}

	@Override
	public void info(final Class<?> tagClass, final Object... objs) {
		if(isInfoEnabled())
			infoImpl(tagClass, objs);
	}
	
	@Override
	public void info(final Class<?> tagClass, final Throwable t){
		if(isInfoEnabled())
			infoImpl(tagClass, t);
	}

	public String getTagString(final Class<?> tagClass){
		// Example: a tag class with simple name Foo gives "[Foo]:".
		return "[" + tagClass.getSimpleName() + "]:";
	}

	public String getFormattedMsg(Class<?> tagClass, final Object... objs){
		// One argument is appended with no trailing space; several are each followed by a space,
		// so ("a","b") gives "[Foo]:a b ", and none gives just the tag.
		if ( objs.length  == 1){
			return new StringBuilder(getTagString(tagClass))
			.append(objs[0])
			.toString();
		}

		final StringBuilder sb = new StringBuilder();
		sb.append(getTagString(tagClass));
		for(Object o: objs){
			sb.append(o).append(' ');
		}
		return sb.toString();
	}

}
