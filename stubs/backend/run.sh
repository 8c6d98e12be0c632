#!/bin/bash
# Stand-in for the app's backend (launcher): starts the REST API (default http://127.0.0.1:8080) and the chat
# WebSocket (default ws://127.0.0.1:8081/chat), keeping their data in stubs/backend/target/backend-data unless told
# otherwise. Build first, in the repository root: mvn -B -q -pl stubs/backend package
# Options: [--http-port N] [--ws-port N] [--ws-path /chat] [--data DIR | DIR] [--public-url URL] [--skew SECONDS]
set -euo pipefail
dir="$(cd "$(dirname "$0")" && pwd)"
if [ ! -f "$dir/target/trust-backend.jar" ]; then
  echo "$dir/target/trust-backend.jar is missing: run 'mvn -B -q -pl stubs/backend package' in the repository root" >&2
  exit 1
fi
# The default data dir goes first, so a --data or DIR argument given here replaces it.
exec java -jar "$dir/target/trust-backend.jar" --data "$dir/target/backend-data" "$@"
