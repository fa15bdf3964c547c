/*
 * Decides whether one walk match is kept. An optional type check runs first, then an optional
 * script predicate, and a match passes only if every configured test accepts it. The nested
 * builder fills in one matcher instance, and its type check is one of three kinds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public final class WalkMatcher {

  private TypeCheck typeCheck;
  private ActionInvoker predicate;

  /**
   * The args are copied before the match is put at position 0, so the caller's list is never
   * changed. If neither test is set, every match passes.
   */
  public final boolean matches(WalkMatch match, ScopeMap scope, ScriptContext context,
      List<Object> args) {
    if (this.typeCheck != null && !this.typeCheck.test(match)) {
      return false;
    }
    if (this.predicate != null) {
      List<Object> resultArgs = new ArrayList<>(args);
      resultArgs.add(0, match);
      return this.predicate.invoke(scope, context, resultArgs).asBoolean();
    }
    return true;
  }

  public static final class Builder {

    private WalkMatcher built;

    public Builder() {
      this.built = new WalkMatcher();
    }

    /**
     * Each type setter replaces the previous check, so only the last one called applies.
     */
    public final Builder assignableFrom(Class type) {
      this.built.typeCheck = new AssignableTypeCheck(type);
      return this;
    }

    public final Builder exactType(Class type) {
      this.built.typeCheck = new ExactTypeCheck(type);
      return this;
    }

    public final Builder instanceOf(Class type) {
      this.built.typeCheck = new InstanceOfCheck(type);
      return this;
    }

    public final Builder withPredicate(ActionInvoker predicate) {
      this.built.predicate = predicate;
      return this;
    }

    /**
     * Returns the same instance on every call, so later builder calls still change an already
     * built matcher.
     */
    public final WalkMatcher build() {
      return this.built;
    }

  }

  /**
   * Tests the runtime value, not the declared type. A field declared Object that holds a String
   * passes a String check here but fails ExactTypeCheck for String.
   */
  static final class InstanceOfCheck extends TypeCheck {

    InstanceOfCheck(Class type) {
      super(type);
    }

    @Override
    final boolean test(WalkMatch match) {
      return this.getType().isInstance(match.getValue());
    }

  }

  static final class ExactTypeCheck extends TypeCheck {

    ExactTypeCheck(Class type) {
      super(type);
    }

    @Override
    public final boolean test(WalkMatch match) {
      return this.getType().equals(match.getField().getType());
    }

  }

  static final class AssignableTypeCheck extends TypeCheck {

    AssignableTypeCheck(Class type) {
      super(type);
    }

    @Override
    public final boolean test(WalkMatch match) {
      return this.getType().isAssignableFrom(match.getField().getType());
    }

  }

  static abstract class TypeCheck {

    private Class type;

    TypeCheck(Class type) {
      this.type = type;
    }

    final Class getType() {
      return this.type;
    }

    abstract boolean test(WalkMatch match);

  }

}
