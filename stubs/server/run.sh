#!/bin/sh
# Stand-in for the app's backend: compiles stubs/server/src into a temporary directory and runs it in the
# foreground, on the port of ApiConstants.BASE_URL (the app's one base URL). Stop it with Ctrl-C / kill.
set -e
HERE=$(cd "$(dirname "$0")" && pwd)
ROOT=$(cd "$HERE/../.." && pwd)
PORT=$(sed -n 's|.*BASE_URL = "http://127\.0\.0\.1:\([0-9]*\)/".*|\1|p' "$ROOT/src/main/java/com/pelnovan/nmpml/constants/ApiConstants.java")
OUT=${SERVER_BUILD_DIR:-${TMPDIR:-/tmp}/stand-in-server-${PORT:-8089}}
rm -rf "$OUT" && mkdir -p "$OUT"
javac -nowarn -d "$OUT" "$HERE"/src/*.java
exec java -cp "$OUT" Server "$HERE/data.json" "${PORT:-8089}"
