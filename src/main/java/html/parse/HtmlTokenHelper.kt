/*
 * Holds HTML tokenising and tree-building steps alongside unrelated utilities. Each instance
 * carries an integer kind. The kind picks which JCA object createCryptoInstance builds, and
 * whether the View constructor does anything. The companion's tokeniser steps share state with
 * their callers: the reader's buffer c, position d and limit e, the interning cache reader.a, and
 * the tokeniser's tag-name buffer h, which the end-tag steps fill and later compare or emit.
 * Several steps finish by selecting the next tokeniser state with q, so the order in which they
 * run decides how the following input is read.
 */
package html.parse

import android.graphics.Path
import android.os.Build
import android.view.View
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import org.koin.core.logger.Level

/**
 * The kind is fixed at construction and read by both the secondary constructor and
 * createCryptoInstance.
 */
class HtmlTokenHelper(val kind: Int) : p3.g_2, L4.a_2, Q.t_2 {
    constructor(view: View, kind: Int) : this(kind) {
        when (kind) {
            // Only kind 28 does work here: on API 30 and above it calls Q.v_2 with kind 27, and
            // below that it builds another helper with kind 27, which matches no branch and so
            // does nothing further.
            28 -> if (Build.VERSION.SDK_INT >= 30) {
                Q.v_2(view, 27)
            } else {
                HtmlTokenHelper(view, 27)
            }
        }
    }

    override fun a(value: Int, start: Int, end: Int, flag: Boolean) {
    }

    public override fun b(name: String): L4.b_2 {
        return N4.b_2.a
    }

    public override fun c(left: Int, top: Int, right: Int, bottom: Int) {
    }

    fun debug(msg: String) {
        log(Level.DEBUG, msg)
    }

    fun moveTo(length: Float, offset: Float, fraction: Float, path: j2.x_2) {
        path.d(length, 0.0f)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCryptoInstance(str: String, provider: Provider?): Any {
        // Kinds 5 to 10 map in order to Cipher, KeyAgreement, KeyFactory, KeyPairGenerator, Mac
        // and MessageDigest, and every other kind yields a Signature. With a null provider the
        // standard JCA lookup picks the first installed provider that supports str. The caller
        // must cast the returned object to the expected class.
        return when (this.kind) {
            5 -> if (provider == null) Cipher.getInstance(str) else Cipher.getInstance(str, provider)
            6 -> if (provider == null) KeyAgreement.getInstance(str) else KeyAgreement.getInstance(str, provider)
            7 -> if (provider == null) KeyFactory.getInstance(str) else KeyFactory.getInstance(str, provider)
            8 -> if (provider == null) KeyPairGenerator.getInstance(str) else KeyPairGenerator.getInstance(str, provider)
            9 -> if (provider == null) Mac.getInstance(str) else Mac.getInstance(str, provider)
            10 -> if (provider == null) MessageDigest.getInstance(str) else MessageDigest.getInstance(str, provider)
            else -> if (provider == null) Signature.getInstance(str) else Signature.getInstance(str, provider)
        }
    }

    fun log(level: Level, msg: String) {
        Level.NONE.compareTo(level)
    }

    companion object {
        /**
         * Raw text is passed through z1.b_2.a with a flag from D4.a_2.g0 unless the node is a
         * D1.d_2 or an element in its parent chain has d.h set, in which case it is appended
         * unchanged.
         */
        fun appendText(textBuilder: StringBuilder, rawHtmlNode: D1.A_2) {
            val rawHtml = rawHtmlNode.F()

            if (!hasSpecialScopeParent(rawHtmlNode.a) && rawHtmlNode !is D1.d_2) {
                z1.b_2.a(textBuilder, rawHtml, D4.a_2.g0(textBuilder))
            } else {
                textBuilder.append(rawHtml)
            }
        }

        fun internChars(arr: CharArray?, caches: Array<String?>?, start: Int, count: Int): String {
            // Strings longer than 12 chars are not cached
            if (count > 12) {
                return arr!!.concatToString(start, start + count)
            }
            if (count < 1) return ""
            // simple hash
            var hash: Int = 0
            val end = start + count
            for (i in start until end) {
                hash = 31 * hash + arr!![i].code
            }

            // get from cache
            val index: Int = hash and 0x1ff
            val cached: String? = caches!![index]

            // Comparing lengths first keeps the character loop inside cached. Equal content
            // returns the existing instance, so repeated text shares one String object.
            if (cached != null && count == cached.length) {
                var i = start
                var j = 0
                var n = count
                while (n-- != 0) {
                    // On a collision the slot is overwritten by the newest string, so only the
                    // last string per slot is kept.
                    if (arr!![i++] != cached[j++]) {
                        val interned = arr.concatToString(start, end)
                        caches[index] = interned // update
                        return interned
                    }
                }
                return cached
            } else {
                // not in the cache, create a string from buffer
                val interned = arr!!.concatToString(start, end)
                caches[index] = interned // store
                return interned
            }
        }

        /**
         * Bit 2 also switches on bit 64: 3 becomes 67, while 4 stays 4.
         */
        fun withFlag(flags: Int): Int {
            return if ((flags and 2) != 0) flags or 64 else flags
        }

        /**
         * The buffer h is compared case-sensitively with "script" only after a terminator is read.
         * The terminator itself is then passed to the tokeniser with g, not dropped.
         */
        fun scriptDataEndTagName(tokeniser: E1.S_2, reader: E1.a_2, scriptState: E1.i1_2, otherState: E1.i1_2) {
            if (reader.s()) {
                val name = reader.g()
                tokeniser.h.append(name)
                tokeniser.i(name)
                return
            }
            val c = reader.d()
            when (c) {
                '\t', '\n', '\r', ' ', '\u000c', '/', '>' -> {
                    if (tokeniser.h.toString() == "script") {
                        tokeniser.q(scriptState)
                    } else {
                        tokeniser.q(otherState)
                    }
                    tokeniser.g(c)
                }

                else -> {
                    // On any other character the reader's w() is called before moving to
                    // otherState.
                    reader.w()
                    tokeniser.q(otherState)
                }
            }
        }

        fun endTagName(tokeniser: E1.S_2, reader: E1.a_2, elseState: E1.i1_2) {
            if (reader.s()) {
                val name = reader.g()
                // Each name chunk goes both to the pending tag through k.p and to the buffer h, so
                // h can later be emitted as text.
                tokeniser.k.p(name)
                tokeniser.h.append(name)
                return
            }
            var appropriate = tokeniser.p()
            val elem = tokeniser.h
            // A character other than whitespace, '/' or '>' is added to h and then falls through.
            // The same fall-through happens when p() is false or reader.l() is true. The
            // fall-through emits "</" plus h as text.
            if (appropriate && !reader.l()) {
                val c = reader.d()
                when (c) {
                    '\t', '\n', '\r',  ' ', '\u000c' -> {
                        tokeniser.q(E1.i1_2.BeforeAttributeName)
                        return
                    }
                    '/' -> {
                        tokeniser.q(E1.i1_2.SelfClosingStartTag)
                        return
                    }
                    '>' -> {
                        // The pending tag is emitted with m() before returning to the Data state.
                        tokeniser.m()
                        tokeniser.q(E1.i1_2.Data)
                        return
                    }
                    else -> elem.append(c)
                }
            }
            tokeniser.i("</")
            tokeniser.j(elem)
            tokeniser.q(elseState)
        }

        fun enterRawText(startTag: E1.M_2, treeBuilder: E1.b_2) {
            val tokeniser = treeBuilder.c!!
            tokeniser.q(E1.i1_2.Rawtext)
            // The current mode l must be saved into m before it is replaced by Text, or the
            // previous mode would be lost.
            treeBuilder.m = treeBuilder.l
            treeBuilder.l = E1.B_2.Text
            treeBuilder.A(startTag)
        }

        fun isWhitespaceCharacter(token: E1.P_2): Boolean {
            // Only Character tokens can count as whitespace. Their d must be non-null, and every
            // other token type returns false.
            if (token.c == E1.O_2.Character) {
                return z1.b_2.d((token as E1.H_2).d!!)
            }
            return false
        }

        fun isBogusComment(data: String): Boolean {
            // A single "!" or "?" is not treated as bogus, while "!x" or "?xml" is.
            return data.length > 1 && (data.startsWith("!") || data.startsWith("?"))
        }

        fun stackContains(list: List<D1.m_2>, element: D1.m_2): Boolean {
            // Searches at most the top 257 entries, from the top down
            val i =  list.size - 1
            // With 300 entries, i is 299 and j is 43, so indices 299 down to 43 are checked. An
            // empty list gives i = -1 and j = 0 and returns false. The match uses identity (!==),
            // not equals.
            val j = if (i >= 256) i - 256 else 0
            if (j <= i) {
                var k = i
                while (list[k] !== element) {
                    if (k == j) {
                        return false
                    }
                    k--
                }
                return true
            }
            return false
        }

        fun consumeCharacterReference(tokeniser: E1.S_2, nextState: E1.i1_2) {
            val ref = tokeniser.c(null, false)
            // A null reference emits a literal '&'. Otherwise each Int is appended as a code
            // point, so supplementary characters become surrogate pairs. Either way the tokeniser
            // then moves to nextState.
            if (ref == null) {
                tokeniser.g('&')
            } else {
                val chars = if (ref.isEmpty()) "" else buildString {
                    for (codePoint in ref) {
                        appendCodePoint(codePoint)
                    }
                }
                tokeniser.i(chars)
            }
            tokeniser.q(nextState)
        }

        fun readData(tokeniser: E1.S_2, reader: E1.a_2, currentState: E1.i1_2, tagOpenState: E1.i1_2) {
            when(reader.k()) {
                '<' -> tokeniser.a(tagOpenState)
                '\u0000' -> {
                    // A NUL character switches the tokeniser to currentState, consumes the
                    // character with reader.a(), and emits U+FFFD in its place.
                    tokeniser.o(currentState)
                    reader.a()
                    tokeniser.g('\uFFFD')
                }
                '\uFFFF' -> tokeniser.h(E1.K())
                else -> {
                    val start = reader.d

                    val buffer = reader.c
                    var end = reader.e

                    var i = start
                    // The scan stops at NUL, '<' or limit e. With buffer "ab<", d 0 and e 3, it
                    // stops at 2, so d becomes 2, "ab" is emitted, and the next call sees '<'.
                    while (i < end) {
                        val c = buffer!![i]
                        if (c == '\u0000' || c == '<') break
                        i++
                    }

                    // Advancing d before emitting consumes the run, so the same characters are not
                    // read twice.
                    reader.d = i

                    val data = if (i > start) {
                        internChars(buffer, reader.a, start, i - start)
                    } else {
                        ""
                    }
                    tokeniser.i(data)
                }
            }
        }

        fun linePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        /**
         * Attributes already on the target are kept, and a source attribute with the same key is
         * skipped. A null value is stored as "". Each copied attribute's owner c is then pointed
         * at the target's attributes.
         */
        fun copyAttributes(source: E1.M_2, target: D1.m_2) {
            source.g?.let {
                val iterator = D1.b_2(it)
                while (iterator.hasNext()) {
                    val attribute = iterator.next() as D1.a_2
                    val attributes = target.e()
                    if (!attributes.l(attribute.a)) {
                        // Reads the attribute's entry from its owner's user data; the result is not used
                        val owner = attribute.c
                        val key = attribute.a
                        if (owner != null && owner.l(key)) {
                            val userData = if (!owner.l("/ksoup.userdata")) {
                                null
                            } else {
                                val index = owner.o("/ksoup.userdata")
                                val map: MutableMap<String, Any> = if (index == -1) {
                                    val created = HashMap<String, Any>()
                                    owner.g("/ksoup.userdata", created)
                                    created
                                } else {
                                    owner.c[index] as MutableMap<String, Any>
                                }
                                map["ksoup.attrs"]
                            }
                            (userData as MutableMap<String, Any>?)?.get(key) as D1.x_2?
                        }
                        attributes.q(attribute.a, attribute.b ?: "")
                        attribute.c = attributes
                    }
                }
            }
        }

        fun hasSpecialScopeParent(node: D1.u_2?): Boolean {
            if (node is D1.m_2) {
                // Checks the element and at most five of its ancestors
                var element: D1.m_2? = node
                var depth = 0
                // The check starts at depth 0 on the node itself and stops early at the first null
                // parent or the first element whose d.h is set.
                do {
                    if (element!!.d.h) return true
                    element = element.y()
                } while (++depth < 6 && element != null)
            }
            return false
        }

        fun createTag(tagName: String, namespace: String, settings: E1.E_2?): E1.F {
            if (tagName.length == 0) {
                throw X2.w_2("String must not be empty")
            }

            // The exact name is looked up first, and settings is only dereferenced when that
            // lookup misses or the namespace differs.
            var tag = E1.F.j[tagName] as E1.F?
            if (tag != null && (tag.b == namespace)) {
                return tag
            }

            var tagName = settings!!.a(tagName)

            if (tagName == null || tagName.length == 0) {
                throw X2.w_2("String must not be empty")
            }

            // Locale.ROOT keeps lowercasing independent of the device locale. A namespace mismatch
            // falls through to a new tag.
            tag = E1.F.j[tagName.lowercase(Locale.ROOT)] as E1.F?
            if (tag != null && (tag.b == namespace)) {
                // If settings.a is true and the normalized name was "Foo", the shared "foo" entry
                // is cloned and renamed, so the registry entry itself stays unchanged.
                if (settings.a && (tagName != tagName.lowercase(Locale.ROOT))) {
                    val copy = tag.clone()
                    copy.a = tagName
                    return copy
                }
                return tag
            }

            return E1.F(tagName, namespace).also { it.d = false }
        }
    }
}
