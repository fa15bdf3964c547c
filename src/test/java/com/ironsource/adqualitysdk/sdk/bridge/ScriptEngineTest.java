/*
 * Tests the script interpreter by building statement trees as JSON arrays, whose first element
 * names the node kind, and running them through ActionInvoker. Also tests ObjectWalker's string
 * search and field access, and MethodQuery.Builder's answer to an unknown name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Trees are read by ActionInvoker and run with a null scope and context: any ScopeMap stops at its
// hidden table (ScopeMap.<clinit>), so variables, calls and ActionInvoker.invoke are left out.
@RunWith(RobolectricTestRunner.class)
public class ScriptEngineTest {

    /**
     * Fixture for the walker: a string field, a nested Holder and a list, so strings sit at the
     * root, one level down and inside a collection.
     */
    static final class Holder {
        String name = "a";
        Holder inner;
        List<Object> items = new ArrayList<>();
    }

    /**
     * Builds a JSONArray from the varargs in order; nested calls form a statement tree.
     */
    private static JSONArray a(Object... items) {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            array.put(item);
        }
        return array;
    }

    /**
     * Wraps the statements as the body of a function f under alias, executes it with no scope or
     * context, and returns the resulting Variant.
     */
    private static Variant run(Object... statements) throws JSONException {
        return new ActionInvoker("alias", "f", new JSONObject().put("body", a(statements))).getBody().execute(null, null);
    }

    /**
     * A single return statement, so the Variant's value is the expression's result.
     */
    private static Object eval(Object expression) throws JSONException {
        return run(a("return", expression)).getValue();
    }

    @Test
    public void evaluatesArithmeticComparisonsAndOr() throws Exception {
        // The expected results show how operands are typed. + concatenates when one side is a
        // string, so a plus 2 gives a2. / on two ints truncates, so 7/2 is 3. An int times a
        // double gives a double, so 3*2.5 is 7.5. == compares 2 with 2.0 by value.
        assertEquals(3, eval(a("+", 1, 2)));
        assertEquals("a2", eval(a("+", "a", 2)));
        assertEquals(5, eval(a("-", 7, 2)));
        assertEquals(7.5, eval(a("*", 3, 2.5)));
        assertEquals(3, eval(a("/", 7, 2)));
        assertEquals(1, eval(a("%", 7, 3)));
        assertEquals(true, eval(a("==", 2, 2.0)));
        assertEquals(true, eval(a("!=", "a", "b")));
        assertEquals(true, eval(a("<", 1, 2)));
        assertEquals(false, eval(a(">", 1, 2)));
        assertEquals(true, eval(a(">=", 2, 2)));
        assertEquals(true, eval(a("<=", 1, 2)));
        // || returns the first truthy operand, not a boolean: 0 is falsy, so x comes back. With 5
        // on the left, the division by zero on the right is never evaluated.
        assertEquals("x", eval(a("||", 0, "x")));
        assertEquals(5, eval(a("||", 5, a("/", 1, 0))));
    }

    @Test
    public void loopsHonourBreakContinueAndReturn() throws Exception {
        // With variables out of reach, loop bodies change state only through invoke, so two
        // JSONArrays inside a JSONObject act as counters read by length.
        JSONObject state = new JSONObject().put("n", new JSONArray()).put("m", new JSONArray());
        JSONArray n = a("invoke", state, "optJSONArray", a("n"));
        JSONArray m = a("invoke", state, "optJSONArray", a("m"));
        // No init or update step. continue skips the put into m, so n grows until its length is 3
        // and m stays empty.
        run(a("for", JSONObject.NULL, a("<", a("invoke", n, "length", a()), 3), JSONObject.NULL,
                a("block", a("invoke", n, "put", a(1)), a("continue"), a("invoke", m, "put", a(1)))));
        assertEquals(3, state.getJSONArray("n").length());
        assertEquals(0, state.getJSONArray("m").length());
        // The condition is constantly true; break stops after the first put, so m holds only [1].
        run(a("for", JSONObject.NULL, true, JSONObject.NULL,
                a("block", a("invoke", m, "put", a(1)), a("break"), a("invoke", m, "put", a(2)))));
        assertEquals("[1]", state.getJSONArray("m").toString());
        // The return inside the loop ends the whole body, so return 8 never runs and the Variant
        // is marked as a return.
        Variant result = run(a("for", JSONObject.NULL, true, JSONObject.NULL, a("return", 7)), a("return", 8));
        assertEquals(7, result.getValue());
        assertTrue(result.isReturn());
    }

    @Test
    public void buildsObjectsAndSetsByKey() throws Exception {
        JSONObject target = new JSONObject();
        // The {} node evaluates each value of the given object, so k holds 1+1 = 2. []= stores the
        // evaluated 2*3 under x in the target and also returns 6.
        assertEquals("{\"k\":2}", eval(a("{}", new JSONObject().put("k", a("+", 1, 1)))).toString());
        assertEquals(6, eval(a("[]=", target, "x", a("*", 2, 3))));
        assertEquals(6, target.get("x"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAnUnknownNodeKind() throws Exception {
        // ** is not a known node kind, so evaluation throws IllegalArgumentException.
        eval(a("**", 2, 3));
    }

    @Test
    public void walkerFindsStringsWithinItsDepthAndClasses() {
        Holder root = new Holder();
        root.inner = new Holder();
        root.inner.name = "b";
        root.items.add("c");
        // Only objects of classes listed in domains are searched. A depth of 2 reaches inner.name
        // and the list item; 0 keeps to root's own fields.
        List<String> domains = Collections.singletonList(Holder.class.getName());
        ObjectWalker walker = ServiceLocator.getInstance().getWalker();
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>(walker.findStrings(root, domains, 2)));
        assertEquals(Collections.singletonList("a"), walker.findStrings(root, domains, 0));
        // With java. as the only domain, Holder is not searched, so nothing is found.
        assertTrue(walker.findStrings(root, Collections.singletonList("java."), 2).isEmpty());
        // The path follows the field inner, then its field name.
        assertEquals("b", walker.getStringAtPath(root, a("inner", "name")));
    }

    @Test
    public void readsAndWritesFieldsByQuery() {
        Holder holder = new Holder();
        // The query matches String-typed fields. accessField writes z into name and returns it,
        // and readFields then reads that same value back.
        FieldQuery strings = new FieldQuery.Builder().withTargetClass(String.class).build();
        assertEquals("z", ObjectWalker.accessField(Holder.class, holder, strings, "z"));
        assertEquals("z", holder.name);
        assertEquals(Collections.<Object>singletonList("z"), ObjectWalker.readFields(Holder.class, holder, strings));
    }

    /**
     * The timeout fails the test if the builder hangs; an unknown name gives null.
     */
    @Test(timeout = 5000)
    public void methodQueryBuilderAnswersNullToAnUnknownName() {
        assertNull(new MethodQuery.Builder().invoke("unknownName", new ArrayList<Object>(), null));
    }
}
