/*
 * Turns one JSON-described script function into a tree of executable nodes and runs it. getBody
 * builds the tree on first use: it reads the parameter names and the body. statement handles the
 * statement kinds and falls back to expression, which handles operand kinds and sends anything
 * else to binary. Every built expression takes the next number from a counter as its
 * SourcePosition, so positions follow build order. invoke binds the arguments by position in a
 * fresh child scope and runs the cached body.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A script function of the remote config, read into the engine's nodes: {"params": [names], "body": [statements]}.
 * A node is [kind, operands...]: "var" name, "path" p, "++"/"--" var, "=" name value, "[]=" target key value,
 * "{}" {key: node}, "call" name [args], "invoke" target name [args] [types]?, + - * / % == != > >= < <= || left right;
 * statements "block" s..., "let" (name | ["=" ...])..., "for" init cond step body, "try" block name block,
 * "break", "continue", "return" value?, or an expression. Any other JSON value is a literal.
 */
public final class ActionInvoker {
    /**
     * Made by StringCodec.decode from the key; it also names every SourcePosition this function
     * builds.
     */
    private final String name;
    private final JSONObject json;
    /**
     * Filled by getBody; invoke reads it only after calling getBody.
     */
    private final List<String> params = new ArrayList<>();
    private ChainedNode body;
    /**
     * Counter behind nextPosition. Building ["+", ["var","a"], 1] gives the "+" node 0, the var 1
     * and the literal 2.
     */
    private int position;

    public ActionInvoker(String alias, String key, JSONObject json) {
        this.name = StringCodec.decode(key);
        this.json = json;
    }

    public final String getName() {
        return this.name;
    }

    // Runs the body in a child scope holding the arguments; the result keeps its return flag.
    public final Variant invoke(ScopeMap scope, ScriptContext context, List<Object> args) {
        // Building the tree also fills params, which the loop below reads.
        ChainedNode tree = getBody();
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < this.params.size(); i++) {
            // Missing arguments bind to null and extra ones are dropped: with params [a, b] and
            // args [5], a is 5 and b is null.
            values.put(StringCodec.toKey(this.params.get(i)), i < args.size() ? args.get(i) : null);
        }
        // The child scope sits over the caller's scope; a fresh values map is made for every call.
        return tree.execute(new ScopeMap(values, scope), context);
    }

    /**
     * Synchronized so two threads invoking at once cannot both build the tree and add the
     * parameter names twice.
     */
    final synchronized ChainedNode getBody() {
        if (this.body == null) {
            JSONArray names = this.json.optJSONArray("params");
            for (int i = 0; names != null && i < names.length(); i++) {
                this.params.add(names.optString(i));
            }
            // Starts at 0 because the body array holds only statements, unlike a "block" node,
            // whose element 0 is its tag.
            this.body = block(this.json.optJSONArray("body"), 0);
        }
        return this.body;
    }

    private SourcePosition nextPosition() {
        return new SourcePosition(this.name, this.position++);
    }

    /**
     * from skips a leading kind tag. A missing array gives null, not an empty chain.
     */
    private ChainedNode block(JSONArray items, int from) {
        if (items == null) {
            return null;
        }
        List<Node> steps = new ArrayList<>();
        for (int i = from; i < items.length(); i++) {
            steps.add(statement(items.opt(i)));
        }
        return new ChainedNode(steps);
    }

    private List<Rule> expressions(JSONArray items) {
        List<Rule> rules = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            rules.add(expression(items.opt(i)));
        }
        return rules;
    }

    private Node statement(Object item) {
        // A non-array item becomes an empty array, so its tag is "" and the default case builds
        // the original item as an expression, which is a literal.
        JSONArray node = item instanceof JSONArray ? (JSONArray) item : new JSONArray();
        switch (node.optString(0)) {
            case "block":
                return block(node, 1);
            case "let": {
                List<Rule> steps = new ArrayList<>();
                for (int i = 1; i < node.length(); i++) {
                    Object step = node.opt(i);
                    // A bare string declares a name with no value; an array such as ["=", "x", 1]
                    // goes through expression and becomes an assignment.
                    steps.add(step instanceof String ? new VariableExpression((String) step, nextPosition()) : expression(step));
                }
                return new DeclarationStatement(steps);
            }
            case "for":
                // A JSON null init or step is left out. A missing condition reaches expression as
                // Java null and becomes a null literal.
                return new LoopStep(node.isNull(1) ? null : statement(node.opt(1)), expression(node.opt(2)),
                        node.isNull(3) ? null : statement(node.opt(3)), statement(node.opt(4)));
            case "try":
                // Shape is ["try", tryBlock, name, catchBlock]; each block is itself a ["block",
                // ...] array read from index 1. The catch name is optional.
                return new TryCatchStep(block(node.optJSONArray(1), 1), block(node.optJSONArray(3), 1),
                        node.isNull(2) ? null : new VariableExpression(node.optString(2), nextPosition()));
            case "break":
                return new BreakStatement();
            case "continue":
                return new ContinueStatement();
            case "return":
                // With no operand the expression is null. The result is marked with the return
                // flag, the same flag invoke's result carries out.
                return new ExpressionStatement(node.isNull(1) ? null : expression(node.opt(1))) {
                    @Override
                    public Variant execute(ScopeMap scope, ScriptContext context) {
                        return super.execute(scope, context).setReturn(true);
                    }
                };
            default:
                return new ExpressionStatement(expression(item));
        }
    }

    private Rule expression(Object item) {
        if (!(item instanceof JSONArray)) {
            // JSON null becomes Java null, and any other non-array value, strings included, is a
            // literal; a variable read needs ["var", name].
            return new ConstantNode<>(item == JSONObject.NULL ? null : item, nextPosition());
        }
        JSONArray node = (JSONArray) item;
        String kind = node.optString(0);
        // Taken before the operands are built, so a node's number precedes those of its children.
        SourcePosition config = nextPosition();
        switch (kind) {
            case "var":
                return new VariableExpression(node.optString(1), config);
            case "path":
                return new PathRule(node.optString(1), config);
            case "++":
                // The operand must build to a VariableExpression, that is ["var", name]; anything
                // else throws ClassCastException while the tree is built.
                return new PostIncrementExpression((VariableExpression) expression(node.opt(1)), config);
            case "--":
                return new PostDecrementExpression((VariableExpression) expression(node.opt(1)), config);
            case "=":
                // The target is a bare name, and it shares its position with the assignment node.
                return new AssignmentExpression(new VariableExpression(node.optString(1), config), expression(node.opt(2)), config);
            case "[]=":
                return new SetIndexExpression(expression(node.opt(1)), expression(node.opt(2)), expression(node.opt(3)), config);
            case "{}": {
                Map<String, Rule> entries = new HashMap<>();
                JSONObject object = node.optJSONObject(1);
                // The entries go into a HashMap, so the built object keeps no key order.
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    entries.put(key, expression(object.opt(key)));
                }
                return new ObjectLiteral(entries, config);
            }
            case "call":
                return new FunctionCall(node.optString(1), expressions(node.optJSONArray(2)), config);
            case "invoke": {
                JSONArray types = node.optJSONArray(4);
                // Argument types at index 4 are optional; when they are absent the invoke node
                // gets null rather than an empty list.
                return new InvokeExpression(expression(node.opt(1)), node.optString(2),
                        types != null ? expressions(types) : null, expressions(node.optJSONArray(3)), config);
            }
            default:
                // Operands are built before binary looks at the tag, so an unknown tag such as
                // ["foo", 1, 2] builds two literals and then throws IllegalArgumentException.
                return binary(kind, expression(node.opt(1)), expression(node.opt(2)), config);
        }
    }

    /**
     * "||" is the only logical operator handled here; there is no case for "&&" or "!".
     */
    private static Rule binary(String kind, Rule left, Rule right, SourcePosition config) {
        switch (kind) {
            case "+":
                return new AddOperator(left, right, config);
            case "-":
                return new SubtractOperator(left, right, config);
            case "*":
                return new MultiplyOperator(left, right, config);
            case "/":
                return new DivisionExpression(left, right, config);
            case "%":
                return new ModuloOperator(left, right, config);
            case "==":
                return new EqualityOperator(left, right, config);
            case "!=":
                return new InequalityOperator(left, right, config);
            case ">":
                return new GreaterThanOperator(left, right, config);
            case ">=":
                return new GreaterOrEqualOperator(left, right, config);
            case "<":
                return new LessThanOperator(left, right, config);
            case "<=":
                return new LessOrEqualOperator(left, right, config);
            case "||":
                return new OrOperator(left, right, config);
            default:
                throw new IllegalArgumentException(kind);
        }
    }
}
