#!/usr/bin/env python3
"""Stand-in for the recipe web service (the PHP script getAllLatestKannadaRecipeNotes.php), which
can't be had here.

The app reaches it as its HTTP proxy (http.proxyHost / http.proxyPort), so any host is answered:
GET .../getAllLatestKannadaRecipeNotes.php?id=N gives {"result": [...]}, the recipes of
recipes.json beside this file whose id is above N.

Usage: recipe_service.py PORT [COMMAND...]
With a command it serves while the command runs and exits with the command's status.
"""
import json
import os
import subprocess
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "recipes.json")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if not url.path.endswith("/getAllLatestKannadaRecipeNotes.php"):
            self.send_error(404)
            return
        try:
            last_id = int(parse_qs(url.query).get("id", ["0"])[0])
        except ValueError:
            self.send_error(400, "id is not a number")
            return
        with open(DATA, encoding="utf-8") as f:
            recipes = json.load(f)
        body = json.dumps({"result": [r for r in recipes if r["id"] > last_id]}, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler)
    if len(sys.argv) == 2:
        server.serve_forever()
    threading.Thread(target=server.serve_forever, daemon=True).start()
    sys.exit(subprocess.call(sys.argv[2:]))
