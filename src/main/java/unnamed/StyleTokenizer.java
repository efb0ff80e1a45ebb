/*
 * Tokenizes style text held in a ParsableBuffer. Whitespace and block comments are skipped first.
 * The next token is then either a run of identifier characters or a single byte, and null means
 * the data is used up. The static methods take the buffer and a scratch StringBuilder, which is
 * cleared and reused on every read.
 */
package unnamed;

import java.util.regex.Pattern;

public final class StyleTokenizer {
   public final ParsableBuffer buffer = new ParsableBuffer();
   public final StringBuilder builder = new StringBuilder();
   public static final Pattern VOICE_TAG_PATTERN = Pattern.compile(
           "\\[voice=\"([^\"]*)\"\\]");
   public static final Pattern EMPTY_PATTERN = Pattern.compile("");

   public static void skipInsignificant(ParsableBuffer buffer) {
      boolean skipped = true;
      while (buffer.bytesLeft() > 0 && skipped) {
         skipped = false;
         byte[] data = buffer.data;
         int pos = buffer.position;
         byte currentByte = data[pos];
         char c = (char)currentByte;
         if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
            buffer.skipBytes(1);
            skipped = true;
            continue;
         }

         int limit = buffer.limit;
         if (pos + 2 <= limit && currentByte == 47 && data[pos + 1] == 42) {
            // skip a "/* ... */" comment, or everything left if it is never closed
            int charIndex = pos + 2;
            while (charIndex + 1 < limit) {
               if ((char)data[charIndex] == '*' && (char)data[charIndex + 1] == '/') {
                  // Setting charIndex to limit ends the scan, with limit now just past the closing
                  // pair.
                  limit = charIndex + 2;
                  charIndex = limit;
               } else {
                  ++charIndex;
               }
            }

            buffer.skipBytes(limit - buffer.position);
            skipped = true;
         }
      }

   }

   /**
    * Returns null once only whitespace and comments remain; otherwise a run of word characters, or
    * else the next byte alone. In "color:red" the first call gives "color" and the next gives ":".
    */
   public static String readNextToken(ParsableBuffer webvttData, StringBuilder stringBuilder) {
      skipInsignificant(webvttData);
      if (webvttData.bytesLeft() == 0) {
         return null;
      } else {
         String token = readWordChars(webvttData, stringBuilder);
         if (!"".equals(token)) {
            return token;
         } else {
            char nextChar = (char)webvttData.readUnsignedByte();
            int length = String.valueOf(nextChar).length();
            StringBuilder result = new StringBuilder(length);
            result.append(nextChar);
            return result.toString();
         }
      }
   }

   /**
    * Collects A-Z, a-z, 0-9, '#', '-', '.' and '_' until another byte or the limit, then moves the
    * buffer past them. For "#id.cls:x" it returns "#id.cls" and leaves the position at ':'.
    */
   public static String readWordChars(ParsableBuffer webvttData, StringBuilder stringBuilder) {
      stringBuilder.setLength(0);
      int i = webvttData.position;
      int limit = webvttData.limit;
      boolean charsFinished = false;

      while(i < limit && !charsFinished) {
         char c = (char)webvttData.data[i];
         if (c < 'A' || c > 'Z') {
            label35: {
               if (c >= 'a' && c <= 'z') {
                  stringBuilder.append(c);
                  break label35;
               }

               if (c >= '0' && c <= '9') {
                  stringBuilder.append(c);
                  break label35;
               }

               if (c != '#' && c != '-' && c != '.' && c != '_') {
                  charsFinished = true;
                  continue;
               }

               stringBuilder.append(c);
            }

            ++i;
         } else {
            stringBuilder.append(c);
            ++i;
         }
      }

      webvttData.skipBytes(i - webvttData.position);
      return stringBuilder.toString();
   }
}
